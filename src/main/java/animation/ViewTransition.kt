/*
 * Plays alpha animations of one or more views as a single AnimatorSet. Builders append
 * ObjectAnimators to their transition's shared list, andAnimate moves to another view in the same
 * transition, and start plays them all together with one duration. A Builder's listener properties
 * delegate to the transition's, so setting either sets the same listener.
 */
package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * Animates several views together, as one transition: each [Builder] adds the animations of one
 * view, and [start] plays them all with the transition's duration and listeners.
 */
class ViewTransition(val view: View) {
    private val animators = ArrayList<Animator>()
    private var duration = 300L
    var startListener: TransitionStartListener? = null
    var endListener: TransitionEndListener? = null

    fun duration(milliseconds: Long) {
        duration = milliseconds
    }

    /**
     * Each call builds a new AnimatorSet over the same animators list, which nothing here clears,
     * so a second start replays every animation.
     */
    fun start() {
        AnimatorSet().apply {
            playTogether(animators)
            duration = this@ViewTransition.duration
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    startListener?.onStart()
                }

                override fun onAnimationEnd(animation: Animator) {
                    endListener?.onEnd()
                }
            })
        }.start()
    }

    class Builder(val transition: ViewTransition, private val view: View = transition.view) {
        var startListener by transition::startListener
        var endListener by transition::endListener

        fun alpha(from: Float, to: Float) {
            transition.animators.add(ObjectAnimator.ofFloat(view, View.ALPHA, from, to))
        }

        fun andAnimate(next: View) = Builder(transition, next)
    }
}

fun interface TransitionStartListener {
    fun onStart()
}

fun interface TransitionEndListener {
    fun onEnd()
}
