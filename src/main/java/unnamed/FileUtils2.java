/*
 * Passes the file's name, a dot and an empty string to StringHelpers.partByDelimiter.
 */
package unnamed;

import java.io.File;

public abstract class FileUtils2 extends BaseFileUtils {
    public static String fileNameWithoutDots(File file) {
        Intrinsics.f(file, "<this>");
        String name = file.getName();
        Intrinsics.e(name, "getName(...)");
        return StringHelpers.partByDelimiter(name, '.', "");
    }
}
