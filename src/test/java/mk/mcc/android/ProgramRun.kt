package mk.mcc.android

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test: the README's start command runs it (`-Dtest=ProgramRun`). It starts the program,
 * prints the texts on screen and saves a picture of the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramRun {
    @Test
    fun start() {
        val activity = Program.start()
        println("On screen: " + activity.javaClass.simpleName)
        Program.texts(activity.window.decorView).forEach { println("  $it") }
        Program.saveScreen(activity, File("target/screen.png"))
        println("Picture of the screen: target/screen.png")
    }
}
