// IDE platform stand-in: the host's open editors by id.
package com.intellij.openapi.editor.impl

import com.intellij.openapi.editor.Editor

val openEditors = mutableMapOf<Int, Editor>()

fun findEditorOrNull(editorId: Int) = openEditors[editorId]
