// Plain stand-in for the SJM ad SDK (not served): an ad error (the stand-in never fails).
package com.sjm.sjmsdk.ad;

public class SjmAdError {
}
