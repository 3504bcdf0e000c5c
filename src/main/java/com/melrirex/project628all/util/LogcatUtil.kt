/*
 * Starts a logcat child process and copies its output into a new text file under the app's
 * external files directory on a background thread. The file is named from the third dot segment of
 * the package name, an underscore, TimeUtil.currentTime() and ".txt". Each call starts another
 * process and writes another file. The thread runs until the stream ends or an error occurs, and
 * then it destroys the process and closes the file.
 */
package com.melrirex.project628all.util

import android.app.Application
import java.io.FileOutputStream
import java.io.IOException

class LogcatUtil {
    companion object {
        private const val TAG = "LogcatUtil"

        @JvmStatic
        fun saveLog(app: Application) {
            try {
                // exec can throw IOException, which the outer catch handles before any thread
                // starts.
                val process = Runtime.getRuntime().exec("logcat")
                val inputStream = process.inputStream
                Thread {
                    var fos: FileOutputStream? = null
                    try {
                        // The !! throws when external storage is unavailable, and the catch below
                        // then ends the copy.
                        val path = app.getExternalFilesDir(null)!!.absolutePath
                        LogUtil.i(TAG, "saveLog --- sdPath = $path")
                        // Takes the third dot segment, e.g. "com.melrirex.xyz" gives "xyz". Fewer
                        // than three segments throws, which is caught below.
                        val packageName = app.packageName.split(".")[2]
                        LogUtil.i(TAG, "saveLog --- packageName = $packageName")
                        val targetFile = FileUtil.createNewFile(path + "/" + packageName + "_" + TimeUtil.currentTime() + ".txt")
                        LogUtil.i(TAG, "saveLog --- file.absolutePath = " + targetFile.absolutePath)
                        fos = FileOutputStream(targetFile)
                        var mBuffer: ByteArray
                        mBuffer = ByteArray(1024)
                        // Plain logcat follows the log instead of exiting, so read blocks and the
                        // loop normally lasts as long as the process does.
                        var bt: Int = inputStream.read(mBuffer)
                        while (-1 != bt) {
                            fos.write(mBuffer, 0, bt)
                            // Flushing after each chunk keeps the file current even if the app is
                            // killed mid-stream.
                            fos.flush()
                            bt = inputStream.read(mBuffer)
                        }
                    } catch (e1: Exception) {
                        LogUtil.e(TAG, "saveLog --- read logcat process failed. --- e1.message = ${e1.message}")
                    } finally {
                        // Destroying the process here stops logcat after a failure as well as
                        // after a normal end of stream.
                        process.destroy()
                        try {
                            fos?.close()
                        } catch (e: IOException) {
                        }
                    }
                }.start()
            } catch (e: IOException) {
                e.printStackTrace()
                LogUtil.e(TAG, "saveLog --- open local process failed. --- e.message = ${e.message}")
            }

        }
    }
}
