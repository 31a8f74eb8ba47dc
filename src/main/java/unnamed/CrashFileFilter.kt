package unnamed

import java.io.File
import java.io.FileFilter

/** Accepts the crash logs that [CrashHandler] writes: `crash_<millis>.log`. */
class CrashFileFilter : FileFilter {
    override fun accept(file: File): Boolean =
        file.isFile && file.name.startsWith("crash_") && file.name.endsWith(".log")
}
