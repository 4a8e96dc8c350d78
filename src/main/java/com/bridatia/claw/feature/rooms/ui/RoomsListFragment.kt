/*
 * Shows the prize showcase: a two-column grid of prizes under a horizontal category strip, a
 * toolbar with wallet, experience, profile and sign-in controls, and a timer for an expiring won
 * prize. LiveData from RoomsListViewModel is observed in onViewCreated and pushed into the two
 * adapters and the toolbar views, while clicks come back through the adapter listener interfaces
 * and become navigation directions sent through navigateSafe. The nullable binding is set in
 * onCreateView and cleared in onDestroyView, and every callback reads it with safe calls so it
 * does nothing once the view is gone. The fling detector has to be built in onCreate before
 * onViewCreated attaches it to the grid.
 */
package com.bridatia.claw.feature.rooms.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bridatia.claw.R
import com.bridatia.claw.base.BaseFragment
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.databinding.FragmentRoomsListBinding
import com.bridatia.claw.feature.rooms.adapter.CategoriesAdapter
import com.bridatia.claw.feature.rooms.adapter.OnCategoryClickListener
import com.bridatia.claw.feature.rooms.adapter.OnPrizeClickListener
import com.bridatia.claw.feature.rooms.adapter.RoomsAdapter
import com.bridatia.claw.feature.rooms.vm.RoomsListViewModel
import com.bridatia.claw.utils.CenterScroller
import com.bridatia.claw.utils.ViewUtils
import com.bridatia.claw.utils.lifecycleActivity
import com.bridatia.claw.utils.navigateSafe
import com.bridatia.claw.utils.setTextWithSpan
import com.bridatia.remote.api.showcase.entity.Category
import com.bridatia.remote.api.showcase.entity.Prize
import com.bridatia.remote.api.user.entity.WonPrize
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.math.abs
import kotlin.math.sign

class RoomsListFragment : BaseFragment(R.layout.fragment_rooms_list), OnPrizeClickListener, OnCategoryClickListener {
    /**
     * Resolved lazily through Koin on first access; NONE skips locking because the fragment reads
     * it from the main thread.
     */
    override val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<RoomsListViewModel>() }
    val args: RoomsListFragmentArgs by navArgs()

    /**
     * Assigned in onCreate, which the fragment lifecycle runs before onViewCreated installs the
     * touch listener that reads it.
     */
    private lateinit var roomsFlingDetector: GestureDetectorCompat

    companion object {
        private const val COLUMNS_COUNT = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.sendEvent("Feed Open")
        // Reset for each new fragment instance, so a recreated view of the same instance does not
        // reopen the goodies dialog from the navigation argument.
        viewModel.pushRouteProcessed = false

        roomsFlingDetector = GestureDetectorCompat(requireContext(), createFlingListener())
    }

    override fun onResume() {
        super.onResume()
        lifecycleActivity?.apply {
            ViewUtils.makeStatusBarTransparent(this)
            // With the status bar made transparent, the toolbar is pushed down by the top system
            // inset, and consuming the insets keeps them from being applied a second time further
            // down.
            findViewById<FrameLayout>(R.id.root)?.let { root ->
                ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
                    findViewById<ConstraintLayout>(R.id.toolbar)?.let {
                        ViewUtils.setMarginTop(it, insets.systemWindowInsetTop)
                    }
                    insets.consumeSystemWindowInsets()
                }
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentRoomsListBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        FragmentRoomsListBinding
            .inflate(inflater, container, false)
            .also { binding = it }
            .root

    /**
     * The grid's touch listener forwards events to the gesture detector and never calls
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val categoryLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        val roomsAdapter = RoomsAdapter(this)
        val categoriesAdapter = CategoriesAdapter(this)

        binding?.apply {
            toolbar.profileButton.setOnClickListener {
                soundManager.playClickSound()
                onProfileClick()
            }

            toolbar.walletView.setOnClickListener {
                showCoinPurchaseDialog()
            }

            toolbar.experienceView.setOnClickListener {
                // Each tap toggles the level bubble between shown and gone.
                experienceBubble.root.visibility =
                    if (experienceBubble.root.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            toolbar.signInView.setOnClickListener { showSignInDialog() }

            rooms.layoutManager = GridLayoutManager(requireContext(), COLUMNS_COUNT)
            rooms.adapter = roomsAdapter
            // The detector only watches the events: the fling listener returns the base class
            // result, so the RecyclerView still gets the events for its own scrolling.
            rooms.setOnTouchListener { _, event -> roomsFlingDetector.onTouchEvent(event) }

            categories.layoutManager = categoryLayoutManager
            categories.adapter = categoriesAdapter
            // The divider is added only if the drawable resolves.
            ContextCompat.getDrawable(requireContext(), R.drawable.category_divider)?.let { divider ->
                categories.addItemDecoration(
                    DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
                        .apply { setDrawable(divider) }
                )
            }

            // Reads the current expiring prize at tap time; openVipClub does nothing when it is
            // null.
            expireTimer.setOnClickListener { openVipClub(viewModel.expiringPrize.value) }
        }
        addRoomsScrollListener()

        viewModel.profile.observe(viewLifecycleOwner) {
            binding?.apply {
                toolbar.walletView.setAmount(it.wallet)
                toolbar.experienceView.update(it)
                // The badge shows only for a user who is neither authed nor email-rewarded.
                toolbar.profileButtonBadge.visibility =
                    if (viewModel.isUserAuthed() || viewModel.isEmailRewarded()) View.GONE else View.VISIBLE
                toolbar.signInView.visibility = if (viewModel.isUserAuthed()) View.GONE else View.VISIBLE
                val levelText = it.level.toString()
                val bubbleText = getString(R.string.experience_level, levelText)
                // Passes the level digits as the part of the bubble text to span with ui_red, for
                // example level 7 inside the formatted experience_level string.
                experienceBubble.bubbleLevelText.setTextWithSpan(
                    bubbleText, levelText, ForegroundColorSpan(
                        ContextCompat.getColor(requireContext(), R.color.ui_red)
                    )
                )
                // Runs again on each profile update because the timer's visibility also depends on
                // isUserVip.
                setUpExpiringPrize(viewModel.expiringPrize.value)
            }
        }

        viewModel.prizes.observe(viewLifecycleOwner) {
            // An empty list is taken as still loading, so the spinner stays on until prizes
            // arrive.
            binding?.progressBar?.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            roomsAdapter.submitList(it)
        }
        viewModel.categories.observe(viewLifecycleOwner) {
            // The strip is hidden when there are no categories.
            binding?.categories?.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            categoriesAdapter.submitList(it)
        }

        viewModel.selectedCategory.observe(viewLifecycleOwner) {
            binding?.apply {
                categoriesAdapter.changeSelectedCategory(it?.category)
                // The index may be null and is passed to CenterScroller unchanged.
                CenterScroller.scrollToCenter(categoryLayoutManager, categories, it?.index)
            }
        }

        viewModel.welcomeCoins.observe(viewLifecycleOwner) {
            // Only a positive amount opens the dialog, and the view model is told the coins were
            // received before navigating.
            if (it != null && it > 0) {
                viewModel.setWelcomeCoinsReceived()
                showWelcomeBonusDialog(it)
            }
        }

        viewModel.dailyBonus.observe(viewLifecycleOwner) {
            if (it != null) {
                // The bonus is marked collected first; null amount or chest values become 0 in
                // showDailyBonusDialog.
                viewModel.dailyBonusCollected()
                showDailyBonusDialog(it.amount, it.chest)
            }
        }

        viewModel.expiringPrize.observe(viewLifecycleOwner) { setUpExpiringPrize(it) }

        // At most one branch runs per view creation: the welcome bonus request if it has not been
        // received, otherwise the first available of the rich offer, poor offer, default offer or
        // daily bonus fetch, with each offer switched off before its dialog opens.
        if (!viewModel.isWelcomeReceived()) viewModel.requestWelcomeBonus(requireContext())
        else when {
            viewModel.isRichWinOfferAvailable() -> {
                viewModel.setWinOfferNotAvailable()
                showRichWinOffer()
            }
            viewModel.isPoorWinOfferAvailable() -> {
                viewModel.setWinOfferNotAvailable()
                showPoorWinOffer()
            }
            viewModel.isDefaultOfferAvailable() -> {
                viewModel.setDefaultOfferNotAvailable()
                showDefaultOffer()
            }
            viewModel.canAskForDailyBonus() -> viewModel.fetchNextAvailableBonus(true)
        }

        // The flag makes this run once per fragment instance, and the 300 ms post delays
        // navigation until after view setup.
        if (args.openGoodies && !viewModel.pushRouteProcessed) {
            viewModel.pushRouteProcessed = true
            view.postDelayed({ openGoodies() }, 300L)
        }
    }

    override fun onDestroyView() {
        // Detached before super so the RecyclerView lets go of the adapter's view holders while
        // the view is torn down.
        binding?.rooms?.adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onPrizeClick(prize: Prize, position: Int) {
        soundManager.playClickSound()
        analytics.sendEvent("Prize Click")

        // A user who can claw goes to the claw room, and anyone else goes to the coin purchase
        // dialog.
        val directions = if (viewModel.userCanClawPrize()) {
            val category = viewModel.selectedCategory.value?.category ?: Category.TOP_CATEGORY
            // With no selection the top category is used, giving a null id; a selected non-top
            // category passes its own id.
            val topCategory = category.takeIf { !it.isTop() }?.id // if null, prize is claimed from top category

            RoomsListFragmentDirections.actionRoomsToClawRoom(
                prize.id, prize.price, prize.difficulty?.value.orEmpty(), position, prize.imageUri, topCategory,
                category.arcademyId
            )
        } else {
            RoomsListFragmentDirections.actionRoomsToCoinDialog(
                prizeId = prize.id,
                prizePosition = position,
                from = "category",
                isVip = viewModel.isUserVip()
            )
        }

        findNavController().navigateSafe(directions)
    }

    override fun onPrizeInfoClick(prize: Prize, position: Int) {
        soundManager.playOpenSound()

        // Same category derivation as onPrizeClick, so both screens get the same category id.
        val category = viewModel.selectedCategory.value?.category ?: Category.TOP_CATEGORY
        val topCategory = category.takeIf { !it.isTop() }?.id // if null, prize is claimed from top category
        val directions = RoomsListFragmentDirections.actionRoomsToPrizeDetailsDialog(
            prize.id, position, prize.imageUri, viewModel.userCanClawPrize(),
            categoryId = topCategory, isVip = viewModel.isUserVip(), categoryArcId = category.arcademyId,
        )
        findNavController().navigateSafe(directions)
    }

    override fun onCategoryClick(category: Category) {
        soundManager.playOpenSound()
        viewModel.selectCategory(category)

        // Top maps to "top_category", otherwise to arcademyId; when that is null the analytics
        // event is skipped, although the selection has already been applied.
        val cat = when {
            category.isTop() -> "top_category"
            else -> category.arcademyId
        } ?: return
        analytics.sendAllEvents(requireContext(), "Prize Categories click", mapOf("cat" to cat))
    }

    private fun addRoomsScrollListener() {
        // Heights in pixels, truncated to Int; they are both the slide endpoints and the expand
        // threshold below.
        val fullHeight = resources.getDimension(R.dimen.category_picker_height).toInt()
        val collapsedHeight = resources.getDimension(R.dimen.category_picker_height_collapsed).toInt()
        binding?.rooms?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Tracks the strip state so each collapse or expand animation starts only once per
            // transition.
            private var collapsed = false

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Any downward scroll collapses the strip, however small the dy.
                if (dy > 0 && !collapsed) {
                    collapsed = true
                    binding?.categories?.let {
                        ViewUtils.slideView(it, fullHeight, collapsedHeight)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val scroll = recyclerView.computeVerticalScrollOffset()
                // State 0 is SCROLL_STATE_IDLE; for example, with fullHeight at 120 px a stop at
                // offset 80 expands the strip and a stop at 300 leaves it collapsed.
                if (newState == 0 && scroll <= fullHeight && collapsed) {
                    collapsed = false
                    binding?.categories?.let {
                        ViewUtils.slideView(it, collapsedHeight, fullHeight)
                    }
                }
            }
        })
    }

    private fun onProfileClick() {
        analytics.sendEvent("Profile click")
        soundManager.playOpenSound()

        val directions = RoomsListFragmentDirections.actionRoomsToProfile()
        findNavController().navigateSafe(directions)
    }

    private fun showCoinPurchaseDialog(fromPush: Boolean = false) {
        // The analytics event is skipped only when fromPush is true.
        if (!fromPush) analytics.sendEvent("Add Coins Click", yandex = true, yandexEvent = "Add coin click")
        soundManager.playOpenSound()

        val directions = RoomsListFragmentDirections.actionRoomsToCoinDialog(
            from = "top menu",
            isVip = viewModel.isUserVip()
        )
        findNavController().navigateSafe(directions)
    }

    private fun showWelcomeBonusDialog(coins: Long) {
        val directions = RoomsListFragmentDirections.actionRoomsToWelcomeCoinsDialog(coins)
        findNavController().navigateSafe(directions)
    }

    private fun openProfileReferral() {
        soundManager.playOpenSound()
        val directions = RoomsListFragmentDirections.actionRoomsToProfile(openReferral = true)
        findNavController().navigateSafe(directions)
    }

    private fun showDailyBonusDialog(bonus: Int?, chest: Int?) {
        soundManager.playOpenSound()
        val directions =
            RoomsListFragmentDirections.actionRoomsToDailyBonusDialog(bonus = bonus ?: 0, chest = chest ?: 0)
        findNavController().navigateSafe(directions)
    }

    // A mostly horizontal fling over the rooms switches to the neighbouring category
    private fun createFlingListener() = object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, vX: Float, vY: Float): Boolean {
            // The fling has to be more horizontal than vertical by a ratio above 1.25: vX -2000
            // and vY 1000 give 2.0 and select the next category with true (leftward), a zero vY
            // gives Infinity and passes, and both velocities zero give NaN and fail.
            if (abs(vX) / abs(vY) > 1.25) {
                viewModel.selectNextCategory(sign(vX) < 0)
            }
            // Returns the base result and never reports the fling as handled.
            return super.onFling(e1, e2, vX, vY)
        }
    }

    private fun openVipClub(value: WonPrize?) {
        // Without an expiring prize the tap does nothing, not even send analytics.
        value ?: return
        analytics.sendEvent("Showcase Timer Click")
        soundManager.playOpenSound()

        val directions = RoomsListFragmentDirections.actionRoomsToVipClubDialog(
            value.id, value.imageUri, value.expiresAtTs,
            fromExpireTimer = true,
            isDigitalPrize = value.isDigital, exchangeValue = value.exchangePrice, fastDelivery = value.isFastDelivery
        )
        findNavController().navigateSafe(directions)
    }

    private fun setUpExpiringPrize(prize: WonPrize?) {
        // True only when the binding exists, the prize is non-null, the user is not VIP and
        // setTime returns true; a null binding makes run yield null, which fails the == true
        // check.
        val hasWonPrize = binding?.expireTimer?.run {
            if (prize != null && !viewModel.isUserVip()) setTime(prize) else false
        } == true
        binding?.expireTimer?.visibility = if (hasWonPrize) View.VISIBLE else View.GONE
    }

    private fun showSignInDialog() {
        analytics.sendEvent("Showcase Log In")
        soundManager.playOpenSound()
        val directions = RoomsListFragmentDirections.actionRoomsToSignInDialog()
        findNavController().navigateSafe(directions)
    }

    /**
     * The three offer dialogs share one destination and differ only in the integer argument passed
     * to it.
     */
    private fun showRichWinOffer() {
        val directions = RoomsListFragmentDirections.actionRoomsToSpecialOfferDialog(6)
        findNavController().navigateSafe(directions)
    }

    private fun showPoorWinOffer() {
        val directions = RoomsListFragmentDirections.actionRoomsToSpecialOfferDialog(7)
        findNavController().navigateSafe(directions)
    }

    private fun showDefaultOffer() {
        val directions = RoomsListFragmentDirections.actionRoomsToSpecialOfferDialog(5)
        findNavController().navigateSafe(directions)
    }

    /**
     * Called from the delayed post in onViewCreated when the openGoodies argument is set.
     */
    private fun openGoodies() {
        val directions = RoomsListFragmentDirections.actionRoomsToGoodiesDialog()
        findNavController().navigateSafe(directions)
    }
}
