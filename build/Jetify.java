// Rewrites support-library AARs to AndroidX in place with the served jetifier-processor
// (the CLI, jetifier-standalone, is not served). Args: the folder, then the AAR file names.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) throws Exception {
        File dir = new File(args[0]);
        // useFallbackIfTypeIsMissing: Album names android.support.FILE_PROVIDER_PATHS, which stays
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        for (int i = 1; i < args.length; i++) {
            File aar = new File(dir, args[i]);
            File done = new File(dir, args[i] + ".jetified");
            if (done.exists() && done.lastModified() >= aar.lastModified()) continue;
            File out = new File(dir, args[i] + ".tmp");
            processor.transform2(Collections.singleton(new FileMapping(aar, out)), true, false);
            if (!out.renameTo(aar)) throw new IllegalStateException("cannot replace " + aar);
            done.createNewFile();
            done.setLastModified(aar.lastModified());
        }
    }
}
