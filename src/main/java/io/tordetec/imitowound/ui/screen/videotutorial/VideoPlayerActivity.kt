/*
 * Plays a video from a URL passed in the launch intent, in an ExoPlayer view. Each onStart builds
 * a new player and media source and starts playback, and onStop releases it, so coming back to the
 * activity starts the video again from the beginning.
 */
package io.tordetec.imitowound.ui.screen.videotutorial

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import io.tordetec.imitowound.R
import kotlinx.android.synthetic.main.activity_video_player.*

class VideoPlayerActivity : AppCompatActivity() {

    // Read lazily, on first use in initPlayer.
    private val args by lazy { intent.extras }
    private val url by lazy { args?.getString(EXTRA_URL) }
    private lateinit var videoSource: MediaSource
    private var player: SimpleExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
    }

    override fun onStart() {
        super.onStart()
        initPlayer()
    }

    private fun initPlayer() {
        player = SimpleExoPlayer.Builder(this).build()
        videoView.player = player
        // The user agent is built from the APP_NAME string for HTTP requests.
        val dataSourceFactory = DefaultDataSourceFactory(this,
                Util.getUserAgent(this, resources.getString(R.string.APP_NAME)))
        videoSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(url)))
        // Set before prepare, so playback begins once enough media is buffered.
        player?.playWhenReady = true
        player?.prepare(videoSource)
    }

    // Releasing before super.onStop frees the player each time the activity stops.
    override fun onStop() {
        player?.release()
        super.onStop()
    }

    companion object {
        private const val EXTRA_URL = "extra-url"
        fun start(context: Context, uri: String) {
            val intent = Intent(context, VideoPlayerActivity::class.java).putExtra(EXTRA_URL, uri)
            context.startActivity(intent)
        }
    }
}
