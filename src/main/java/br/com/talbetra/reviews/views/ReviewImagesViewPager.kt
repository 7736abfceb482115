/*
 * A FragmentStatePagerAdapter that pages through review images, one fragment per list entry. Each
 * fragment shows the URL held as the second element of its pair. setData replaces the whole list
 * and notifies the pager. Because getItemPosition answers POSITION_NONE, every existing page is
 * rebuilt after a change. The nested fragment carries its URL in its arguments bundle and returns
 * a ReviewImageView from onCreateView.
 */
package br.com.talbetra.reviews.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

class ReviewImagesViewPager(fm: FragmentManager, behavior: Int) : FragmentStatePagerAdapter(fm, behavior) {
    class ReviewImageFragment : Fragment() {

        companion object {

            const val URL_IMAGE_EXTRA = "URL_IMAGE_EXTRA"

            /**
             * The URL travels in the arguments bundle so it is still available when the fragment
             * is recreated from saved state.
             */
            fun newInstance(url: String): ReviewImageFragment {
                val b = Bundle()
                b.putString(URL_IMAGE_EXTRA, url)

                val frag = ReviewImageFragment()
                frag.arguments = b

                return frag
            }
        }

        private var url: String = ""

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            // A missing argument becomes "", which ReviewImageView treats as nothing to load.
            url = arguments?.getString(URL_IMAGE_EXTRA).orEmpty()
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            super.onCreateView(inflater, container, savedInstanceState)

            return ReviewImageView.create(container!!.context, url)
        }
    }

    /**
     * Only the second element of each pair, the image URL, is read by this adapter.
     */
    private val data: MutableList<Pair<String, String>> = mutableListOf()

    override fun getCount(): Int =
        data.size

    override fun getItem(position: Int): Fragment =
        ReviewImageFragment.newInstance(data[position].second)

    /**
     * POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged instead
     * of keeping pages built from the old list.
     */
    override fun getItemPosition(`object`: Any): Int =
        PagerAdapter.POSITION_NONE

    fun setData(data: List<Pair<String, String>>): ReviewImagesViewPager {
        this.data.clear()
        this.data.addAll(data)

        notifyDataSetChanged()

        return this
    }
}
