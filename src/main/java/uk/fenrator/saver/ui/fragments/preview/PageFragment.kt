/*
 * Binds one Media item from the fragment's arguments into a data-bound layout. newInstance is the
 * way to create a page, because the media getter reads the bundle that newInstance fills.
 */
package uk.fenrator.saver.ui.fragments.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.databinding.MediaItemBaseBinding
import uk.fenrator.saver.ui.fragments.home.PopupMenuClickListener
import uk.fenrator.saver.R
import uk.fenrator.saver.data.db.entities.Media

/**
 * One page of the preview: a saved photo, or a saved video's frame with a play button that opens
 * the player.
 */
class PageFragment : BaseFragment() {

    /**
     * Read again from the arguments on every access. Without arguments, requireArguments throws
     * IllegalStateException, and without the media entry the !! throws.
     */
    val media: Media
        get() = requireArguments().getParcelable(MEDIA)!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: MediaItemBaseBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_preview, container, false)
        binding.setMedia(media)
        // Ties the binding's updates to the view's lifecycle, so they stop when the view is
        // destroyed even though the fragment may live on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.ibnPlay.setOnClickListener(PopupMenuClickListener(requireActivity(), this))
        return binding.root
    }

    companion object {
        private const val MEDIA = "media"

        fun newInstance(media: Media) = PageFragment().apply { arguments = bundleOf(MEDIA to media) }
    }
}
