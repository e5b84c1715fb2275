/*
 * Redirects stdout and runs main on the attention values false, true, true, false. It expects
 * exactly one AttentionRequested followed by one AttentionResolved, each carrying editor 1's
 * anchor, so the repeated true adds nothing.
 */
import java.io.ByteArrayOutputStream
import java.io.PrintStream

import org.junit.Assert.assertEquals
import org.junit.Test

class MainTest {
  @Test
  fun forwardsOnlyTransitionsWithTheAnchor() {
    val out = ByteArrayOutputStream()
    System.setOut(PrintStream(out))
    main(arrayOf("false", "true", "true", "false"))
    val fields = "(taskId=task, projectId=demo, chatSessionId=chat, anchor=NextEditAgentDelegationAnchor(editorId=1))"
    assertEquals("AttentionRequested$fields\nAttentionResolved$fields\n", out.toString())
  }
}
