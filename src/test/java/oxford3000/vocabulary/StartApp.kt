package oxford3000.vocabulary

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start example (mvn -Pstart test): starts the manifest's launcher activity, lets the splash
 * run its course into the activity it opens, prints that activity and its visible texts, and
 * writes a screenshot to target/start-screenshot.png. Kept out of the plain test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get()
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        val next: Intent = shadowOf(splash).nextStartedActivity
        val main = Robolectric.buildActivity(activityClass(next), next).setup().get()
        // MainActivity sets up its tabs after its splash and a start-up step on a real background
        // thread: idle until the nav host shows its first screen.
        val host = main.findViewById<View>(oxford3000.vocabulary.builder.R.id.nav_host_fragment) as ViewGroup
        val deadline = System.currentTimeMillis() + 30_000
        while (host.childCount == 0 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)

        println("Activity showing: ${main.javaClass.name}")
        val root = main.window.decorView
        visibleTexts(root).forEach { println("  text: $it") }

        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screenshot.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun activityClass(intent: Intent) =
        Class.forName(intent.component!!.className).asSubclass(Activity::class.java)

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
