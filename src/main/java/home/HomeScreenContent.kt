package home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.renleria.puzzle.R

/**
 * MainActivity's root content. It is the splash (app/splash/SplashContent, Retry wired to
 * app/startup3/AppInitViewModel) and then the app's nav host (app/home/ui/DragAnimation); until
 * those files compile it shows only the splash background they start with.
 */
object HomeScreenContent {

    val content: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.splash_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }
}
