/*
 * Resolves a file to its canonical absolute path and returns the handle CanonicalFiles gives for
 * that path. @SneakyThrows lets the IOException from getCanonicalFile propagate undeclared.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import lombok.SneakyThrows;

public abstract class FileUtils {

    @SneakyThrows
    public static final NodeVisitor toCanonicalHandle(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        String path = file.getCanonicalFile().getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(path, "file.canonicalFile.absolutePath");
        return CanonicalFiles.handleOf(path);
    }
}
