// IDE platform stand-in: an editor and its document.
package com.intellij.openapi.editor

class Document

class Editor {
  val document = Document()
  var isDisposed = false
}
