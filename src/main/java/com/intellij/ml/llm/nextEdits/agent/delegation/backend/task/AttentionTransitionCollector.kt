/*
 * Turns a stream of boolean attention values into events for one task: a change to true broadcasts
 * AttentionRequested, a change to false broadcasts AttentionResolved. The shared requested ref
 * holds the last forwarded value, so repeated values are dropped, as are values that arrive once
 * the task is gone or no longer Running.
 */
package com.intellij.ml.llm.nextEdits.agent.delegation.backend.task

import com.intellij.ml.llm.nextEdits.agent.delegation.common.NextEditAgentDelegationAnchor
import com.intellij.ml.llm.nextEdits.agent.delegation.common.NextEditAgentDelegationTaskEvent
import com.intellij.platform.project.projectId

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

/**
 * Bridges an attention predicate flow to task events.
 *
 * Only forwards actual transitions (`value != requested`), and only while the task is still running.
 */
internal class AttentionTransitionCollector(
  private val requested: Ref.BooleanRef,
  private val manager: NextEditAgentDelegationTaskManager,
  private val taskId: NextEditAgentDelegationTaskId,
) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    if (value == requested.element) return
    val handle = manager.task(taskId) ?: return
    if (handle.state.get() !is TaskState.Running) return
    // The ref is written only after every check passes, so a dropped value leaves it unchanged.
    requested.element = value
    // The anchor may be null and is passed into either event as is.
    val anchor: NextEditAgentDelegationAnchor? = handle.currentRegion(manager.project)
    manager.broadcast(
      if (value) NextEditAgentDelegationTaskEvent.AttentionRequested(
        taskId, manager.project.projectId(), handle.chatSessionId, anchor,
      )
      else NextEditAgentDelegationTaskEvent.AttentionResolved(
        taskId, manager.project.projectId(), handle.chatSessionId, anchor,
      )
    )
  }
}
