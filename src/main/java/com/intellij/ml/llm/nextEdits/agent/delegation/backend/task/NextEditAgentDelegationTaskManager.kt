/*
 * Tracks delegated tasks by id and sends each task's attention flow to a transition collector that
 * shares the manager and the task id. runTask first stores a TaskHandle holding the chat session
 * and an optional editor anchor, and then suspends while it collects the flow. It therefore
 * returns only when the flow completes. task() reads the same concurrent map, so it can look up a
 * handle while collection is still running.
 */
package com.intellij.ml.llm.nextEdits.agent.delegation.backend.task

import com.intellij.ml.llm.nextEdits.agent.delegation.common.NextEditAgentDelegationAnchor
import com.intellij.ml.llm.nextEdits.agent.delegation.common.NextEditAgentDelegationTaskEvent
import com.intellij.platform.project.Project

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.Flow

typealias NextEditAgentDelegationTaskId = String

internal sealed interface TaskState {
  object Running : TaskState
}

internal class TaskHandle(val chatSessionId: String, private val region: NextEditAgentDelegationAnchor?) {
  val state = AtomicReference<TaskState>(TaskState.Running)

  /**
   * Returns the stored anchor only when findDocumentOrNull gives a non-null document; otherwise it
   * returns null, and a task with no anchor stays null.
   */
  fun currentRegion(project: Project): NextEditAgentDelegationAnchor? =
    region?.takeIf { it.findDocumentOrNull() != null }
}

internal class NextEditAgentDelegationTaskManager(
  val project: Project,
  val broadcast: (NextEditAgentDelegationTaskEvent) -> Unit,
) {
  private val tasks = ConcurrentHashMap<NextEditAgentDelegationTaskId, TaskHandle>()

  fun task(taskId: NextEditAgentDelegationTaskId): TaskHandle? = tasks[taskId]

  suspend fun runTask(
    taskId: NextEditAgentDelegationTaskId,
    chatSessionId: String,
    editorId: Int?,
    attention: Flow<Boolean>,
  ) {
    // A repeated taskId replaces the earlier handle, and a null editorId gives a handle with no
    // anchor.
    tasks[taskId] = TaskHandle(chatSessionId, editorId?.let { NextEditAgentDelegationAnchor(it) })
    attention.collect(AttentionTransitionCollector(Ref.BooleanRef(), this, taskId))
  }
}
