package org.sg.support

import java.io.File

/** Whether the picture at this path is still there to work on. */
fun String.createSourcePathState(): Boolean = File(this).isFile
