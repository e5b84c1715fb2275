// Plays the IDE host: opens editor 1 and runs one task on the attention values given as arguments.
import com.intellij.ml.llm.nextEdits.agent.delegation.backend.task.NextEditAgentDelegationTaskManager
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.impl.openEditors
import com.intellij.platform.project.Project

import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.runBlocking

fun main(args: Array<String>) = runBlocking {
  openEditors[1] = Editor()
  NextEditAgentDelegationTaskManager(Project("demo"), ::println)
    .runTask("task", "chat", 1, args.map(String::toBooleanStrict).asFlow())
}
