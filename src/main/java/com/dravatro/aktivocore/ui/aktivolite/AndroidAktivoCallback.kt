/*
 * JavaScript bridge that takes JSON messages from the page and acts on their type: go-back walks
 * the web view's history or removes the view, and shared-article opens the system share sheet for
 * a URL.
 */
package com.dravatro.aktivocore.ui.aktivolite

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import org.json.JSONException
import org.json.JSONObject

class AndroidAktivoCallback(
  private val context: Context,
  private val webView: WebView,
  private val rootView: ConstraintLayout,
) {
  public val tag: String = "AndroidAktivoCallback"

  private fun shareUrl(url: String) {
    try {
      val shareIntent = Intent()
      shareIntent.action = Intent.ACTION_SEND
      shareIntent.type = "text/plain"
      shareIntent.putExtra(Intent.EXTRA_TEXT, url)
      // The chooser has an empty title; if no app can handle it, the share is dropped without
      // notice.
      context.startActivity(Intent.createChooser(shareIntent, ""))
    } catch (exception: ActivityNotFoundException) {
    }
  }

  @JavascriptInterface
  public fun receiveMessage(data: String) {
    var json: JSONObject = JSONObject("{}")
    try {
      json = JSONObject(data)
      // Malformed JSON or a missing type throws JSONException, which is caught below so the
      // message is ignored; unknown types do nothing.
      val type = json.getString("type")
      when (type) {
        "go-back" -> {
          // A missing screen key throws and cancels the go-back.
          json.getString("screen")
          // Go back in the web view's history, or remove the web view when there is none
          webView.post {
            if (webView.canGoBack()) {
              webView.goBack()
            } else {
              rootView.removeView(webView)
            }
          }
        }
        "shared-article" -> {
          val articleUrl = json.getString("url")
          shareUrl(articleUrl)
        }
      }
    } catch (ignored: JSONException) {
    }
  }
}
