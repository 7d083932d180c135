// Plain stand-in for the ZJ ad SDK (not served): the init configuration (values are not used).
package com.zj.zjsdk;

public final class ZJConfig {
    private ZJConfig() {
    }

    public static class Builder {
        public Builder(String appId) {
        }

        public Builder userId(String userId) {
            return this;
        }

        public ZJConfig build() {
            return new ZJConfig();
        }
    }
}
