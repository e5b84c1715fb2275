package com.intellij.ml.llm.nextEdits.agent.delegation.backend.task

import com.intellij.ml.llm.nextEdits.agent.delegation.common.NextEditAgentDelegationAnchor
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.impl.findEditorOrNull

/** Resolves a task anchor to the Document of its editor; null when the editor is gone or disposed. */
internal fun NextEditAgentDelegationAnchor.findDocumentOrNull(): Document? =
  findEditorOrNull(editorId)?.takeUnless { it.isDisposed }?.document
