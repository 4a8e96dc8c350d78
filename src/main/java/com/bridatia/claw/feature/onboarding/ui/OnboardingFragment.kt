/*
 * Runs the onboarding pager. The Next button moves the ViewPager forward one page at a time.
 * Pressing Next past the first page, or swiping out past the last page, marks onboarding as passed
 * in the view model and navigates to the rooms list. onPageSelected switches the button label to
 * start on the adapter's final page. The binding exists only between onCreateView and
 * onDestroyView, so each use goes through a null check.
 */
package com.bridatia.claw.feature.onboarding.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager

import com.bridatia.claw.R
import com.bridatia.claw.base.BaseFragment
import com.bridatia.claw.databinding.FragmentOnboardingBinding
import com.bridatia.claw.feature.onboarding.adapter.OnboardingAdapter
import com.bridatia.claw.feature.onboarding.vm.OnboardingViewModel
import com.bridatia.claw.utils.navigateSafe
import com.bridatia.claw.widget.viewpager.OutOfBoundsViewPager

import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.viewModel

class OnboardingFragment : BaseFragment(R.layout.fragment_onboarding), OutOfBoundsViewPager.OnSwipeOutListener,
    ViewPager.OnPageChangeListener {

    /**
     * Nullable so onDestroyView can clear it while the fragment instance lives on.
     */
    private var binding: FragmentOnboardingBinding? = null
    /**
     * Scoped to this fragment through ViewModelOwner.from(this).
     */
    override val viewModel: OnboardingViewModel by viewModel(owner = { ViewModelOwner.from(this) })
    private lateinit var onboardingAdapter: OnboardingAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentOnboardingBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pages are child fragments of this one, hence childFragmentManager.
        onboardingAdapter = OnboardingAdapter(childFragmentManager)

        binding?.viewPager?.apply {
            adapter = onboardingAdapter
            setCurrentItem(0)

            // The fragment itself serves as both the swipe-out and the page-change listener.
            setOnSwipeOutListener(this@OnboardingFragment)
            addOnPageChangeListener(this@OnboardingFragment)
        }

        binding?.nextBtn?.setOnClickListener {
            soundManager.playClickSound()
            nextScreen()
        }
    }

    override fun onSwipeOutAtEnd() {
        onAllScreensPassed()
    }

    override fun onDestroyView() {
        // Detached before the binding is dropped, so the pager stops calling back into a fragment
        // whose view is gone.
        binding?.viewPager?.setOnSwipeOutListener(null)
        super.onDestroyView()

        binding = null
    }


    /**
     * Records completion first, then navigates; both the button path and the swipe-out path end
     * here.
     */
    private fun onAllScreensPassed() {
        viewModel.onboardingPassed()
        showMainScreen()
    }

    private fun showMainScreen() {
        val direction = OnboardingFragmentDirections.actionOnboardingToRoomsList()
        findNavController().navigateSafe(direction)
    }

    /**
     * Only page 0 advances. For example, currentItem 0 goes to page 1, while currentItem 1 or more
     * finishes onboarding. This limit is fixed in code and does not read onboardingAdapter.count.
     */
    private fun nextScreen() {
        binding?.let {
            val currentPage = it.viewPager.currentItem
            if (currentPage < 1) {
                it.viewPager.setCurrentItem(currentPage + 1, true)
            } else {
                onAllScreensPassed()
            }
        }
    }

    /**
     * For example, with an adapter count of 3, only position 2 shows R.string.start; positions 0
     * and 1 show R.string.next.
     */
    override fun onPageSelected(position: Int) {
        binding?.nextBtn?.apply {
            setText(
                if (position == onboardingAdapter.count - 1) {
                    R.string.start
                } else {
                    R.string.next
                }
            )
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
