/*
 * Defines an anchor that names an editor by id, and the two events a task broadcasts as its
 * attention is requested and later resolved. Both events carry the same fields, and the anchor is
 * null when no editor is tied to the task.
 */
package com.intellij.ml.llm.nextEdits.agent.delegation.common

data class NextEditAgentDelegationAnchor(val editorId: Int)

sealed interface NextEditAgentDelegationTaskEvent {
  data class AttentionRequested(
    val taskId: String,
    val projectId: String,
    val chatSessionId: String,
    val anchor: NextEditAgentDelegationAnchor?,
  ) : NextEditAgentDelegationTaskEvent

  data class AttentionResolved(
    val taskId: String,
    val projectId: String,
    val chatSessionId: String,
    val anchor: NextEditAgentDelegationAnchor?,
  ) : NextEditAgentDelegationTaskEvent
}
