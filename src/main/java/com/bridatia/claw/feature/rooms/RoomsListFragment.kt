/*
 * Shows prize rooms as a two-column grid under a horizontal category strip and a toolbar with
 * wallet, experience and profile controls. onViewCreated builds both lists and then observes
 * RoomsListViewModel LiveData for profile, prizes, categories, the selected category and bonus
 * amounts, pushing each into views or opening a dialog. Clicks and horizontal flings go back to
 * the view model or become navigation actions sent through navigateSafe. The binding exists only
 * between onCreateView and onDestroyView, so view access in callbacks goes through binding?. and
 * does nothing once the view is gone.
 */
package com.bridatia.claw.feature.rooms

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
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bridatia.claw.R
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.base.BaseFragment
import com.bridatia.claw.databinding.FragmentRoomsListBinding
import com.bridatia.claw.feature.categories.CategoriesAdapter
import com.bridatia.claw.feature.categories.OnCategoryClickListener
import com.bridatia.claw.utils.CenterScroller
import com.bridatia.claw.utils.ViewUtils
import com.bridatia.claw.utils.navigateSafe
import com.bridatia.claw.utils.setTextWithSpan
import com.bridatia.remote.api.showcase.entity.Category
import com.bridatia.remote.api.showcase.entity.Prize
import kotlin.math.abs
import kotlin.math.sign
import org.koin.androidx.viewmodel.ext.android.viewModel

class RoomsListFragment :
    BaseFragment(R.layout.fragment_rooms_list),
    OnPrizeClickListener,
    OnCategoryClickListener {

    private val roomsViewModel: RoomsListViewModel by viewModel()
    /**
     * Created in onCreate, before onViewCreated installs the touch listener that feeds it, so it
     * is always initialized when touches arrive.
     */
    private lateinit var roomsFlingDetector: GestureDetectorCompat

    override val viewModel: AppViewModel
        get() = roomsViewModel

    /**
     * Set in onCreateView and cleared in onDestroyView; null at any other time.
     */
    internal var binding: FragmentRoomsListBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.sendEvent("Feed Open")
        // Resets the push-route flag each time the fragment is created.
        roomsViewModel.setPushRouteProcessed(false)
        roomsFlingDetector = GestureDetectorCompat(requireContext(), createFlingListener())
    }

    override fun onResume() {
        super.onResume()
        activity?.apply {
            ViewUtils.makeStatusBarTransparent(this)
            // Moves the toolbar below the status bar by the top inset, since the status bar was
            // just made transparent and content would otherwise draw under it.
            findViewById<FrameLayout>(R.id.root)?.let { rootView ->
                ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, insets ->
                    findViewById<ConstraintLayout>(R.id.toolbar)?.let {
                        ViewUtils.setMarginTop(it, insets.systemWindowInsetTop)
                    }
                    // Consuming the insets stops them from also being applied to child views,
                    // which would pad the content a second time.
                    insets.consumeSystemWindowInsets()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = FragmentRoomsListBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Despite its name this is a horizontal linear manager for the category strip; it is kept
        // in a local so the selectedCategory observer can hand it to CenterScroller.
        val gridLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        val roomsAdapter = RoomsAdapter(this)
        val categoriesAdapter = CategoriesAdapter(this)

        binding?.apply {
            toolbar.apply {
                profileButton.setOnClickListener {
                    soundManager.playClickSound()
                    onProfileClick()
                }
                walletView.setOnClickListener { showCoinPurchaseDialog() }
                // Tapping the experience view toggles the level bubble between visible and gone.
                experienceView.setOnClickListener {
                    experienceBubble.root.visibility =
                        if (experienceBubble.root.visibility == View.VISIBLE) View.GONE
                        else View.VISIBLE
                }
            }
            rooms.layoutManager = GridLayoutManager(requireContext(), COLUMNS_COUNT)
            rooms.adapter = roomsAdapter
            // Every touch on the grid is fed to the fling detector, so a horizontal fling over the
            // prizes switches category.
            rooms.setOnTouchListener { _, event -> roomsFlingDetector.onTouchEvent(event) }
            categories.layoutManager = gridLayoutManager
            categories.adapter = categoriesAdapter
            // The divider is added only if the drawable resolves; otherwise the strip shows no
            // separators.
            ContextCompat.getDrawable(requireContext(), R.drawable.category_divider)?.let {
                categories.addItemDecoration(
                    DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
                        .apply {
                            setDrawable(it)
                        }
                )
            }
        }
        addRoomsScrollListener()

        roomsViewModel.apply {
            profile.observe(viewLifecycleOwner) { profile ->
                binding?.toolbar?.apply {
                    walletView.amount = profile.wallet
                    experienceView.update(profile)
                    vipBadge.visibility = if (profile.isVip) View.VISIBLE else View.GONE
                    // The badge marks a profile with no email, whether null or empty.
                    profileButtonBadge.visibility =
                        if (profile.email.isNullOrEmpty()) View.VISIBLE else View.GONE
                    val levelText = profile.level.toString()
                    val bubbleText = getString(R.string.experience_level, levelText)
                    val span = ForegroundColorSpan(
                        ContextCompat.getColor(requireContext(), R.color.ui_red)
                    )
                    // Only the level number inside the formatted string is coloured; for level 7
                    // the "7" in the experience text is painted ui_red.
                    binding?.experienceBubble?.bubbleLevelText?.setTextWithSpan(
                        bubbleText,
                        levelText,
                        span
                    )
                }
            }
            prizes.observe(viewLifecycleOwner) { prizes ->
                binding?.progressBar?.visibility =
                    if (prizes.isEmpty()) View.VISIBLE else View.GONE
                roomsAdapter.submitList(prizes)
            }
            categories.observe(viewLifecycleOwner) { categories ->
                binding?.categories?.visibility =
                    if (categories.isNotEmpty()) View.VISIBLE else View.GONE
                categoriesAdapter.submitList(categories)
            }
            selectedCategory.observe(viewLifecycleOwner) { indexedCategory ->
                binding?.apply {
                    // A null selection clears the highlight, and its null index is passed on to
                    // CenterScroller as well.
                    categoriesAdapter.changeSelectedCategory(indexedCategory?.category)
                    CenterScroller.scrollToCenter(
                        gridLayoutManager,
                        categories,
                        indexedCategory?.index
                    )
                }
            }
            welcomeCoins.observe(viewLifecycleOwner) { welcomeCoins ->
                if (welcomeCoins != null && welcomeCoins > 0) {
                    setWelcomeCoinsReceived()
                    showWelcomeBonusDialog(welcomeCoins)
                }
            }
            dailyBonus.observe(viewLifecycleOwner) { dailyBonus ->
                dailyBonus?.let {
                    // The bonus is marked collected before the dialog opens; missing amount or
                    // chest values become 0 in showDailyBonusDialog.
                    dailyBonusCollected()
                    showDailyBonusDialog(it.amount, it.chest)
                }
            }

            if (shouldAskEmailReward()) {
                showEmailRewardDialog()
            }

            // The welcome bonus takes priority: the daily bonus is only fetched once the welcome
            // bonus has been received and the view model allows asking.
            if (!isWelcomeReceived()) {
                roomsViewModel.requestWelcomeBonus(requireContext())
            } else if (canAskForDailyBonus()) {
                fetchNextAvailableBonus(true)
            }
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter before the view is destroyed lets the RecyclerView release it,
        // since the adapter instance is held by this fragment's listeners; the binding is dropped
        // only after super has run.
        binding?.rooms?.adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onPrizeClick(prize: Prize, position: Int) {
        soundManager.playClickSound()
        analytics.sendEvent("Prize Click")
        // Users who can claw go straight to the room; otherwise the coin dialog opens with this
        // prize's id and position, source "category".
        val action = if (roomsViewModel.userCanClawPrize()) {
            RoomsListFragmentDirections.actionRoomListToClawRoom(
                roomId = prize.id,
                price = prize.price,
                prizeIndex = position,
                prizeImageUri = prize.imageUri,
                isNewbiesMode = roomsViewModel.isNewbiesCategory()
            )
        } else {
            RoomsListFragmentDirections.actionRoomsListToCoinDialog(
                prize.id,
                position,
                true,
                "category",
                false,
                false,
                false
            )
        }
        findNavController().navigateSafe(action)
    }

    override fun onPrizeInfoClick(prize: Prize, position: Int) {
        soundManager.playOpenSound()
        val action = RoomsListFragmentDirections.actionRoomsListToPrizeDetailsDialog(
            roomId = prize.id,
            price = prize.price,
            prizeIndex = position,
            prizeImageUri = prize.imageUri,
            canClawPrize = roomsViewModel.userCanClawPrize(),
            isNewbiesMode = roomsViewModel.isNewbiesCategory()
        )
        findNavController().navigateSafe(action)
    }

    override fun onCategoryClick(category: Category) {
        soundManager.playOpenSound()
        roomsViewModel.selectCategory(category)
        // Top categories are logged as "top_category"; any other category with a null arcademyId
        // sends no event.
        val categoryId = if (category.isTop) "top_category" else category.arcademyId
        categoryId?.let { id ->
            analytics.sendEvent("Prize Categories click", mapOf("cat" to id), false, null, true)
        }
    }

    private fun addRoomsScrollListener() {
        // Dimensions are read in pixels and truncated to Int, used both as animation bounds and as
        // the scroll-offset threshold below.
        val fullHeight = resources.getDimension(R.dimen.category_picker_height).toInt()
        val collapsedHeight = resources.getDimension(R.dimen.category_picker_height_collapsed).toInt()
        binding?.rooms?.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Tracks the strip's state so each slide runs only once per collapse or expand,
                // not on every scroll frame.
                var collapsed: Boolean = false

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Any downward scroll (positive dy) collapses the strip once; scrolling back
                    // up does not expand it here.
                    if (dy > 0 && !collapsed) {
                        collapsed = true
                        binding?.categories?.let { view ->
                            ViewUtils.slideView(view, fullHeight, collapsedHeight)
                        }
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // This is the vertical scroll offset of the grid in pixels, not a view height.
                    val currentHeight = recyclerView.computeVerticalScrollOffset()

                    // The strip expands again only after scrolling stops with the grid near its
                    // top: if the full picker height were 120 px, an offset of 100 expands it and
                    // 300 leaves it collapsed.
                    if (
                        newState == RecyclerView.SCROLL_STATE_IDLE &&
                        currentHeight <= fullHeight &&
                        collapsed
                    ) {
                        collapsed = false
                        binding?.categories?.let { view ->
                            ViewUtils.slideView(view, collapsedHeight, fullHeight)
                        }
                    }
                }
            })
        }
    }

    private fun showEmailRewardDialog() {
        // The prompt is marked as asked before navigating, so shouldAskEmailReward can report it
        // as already shown on later view creations.
        roomsViewModel.setEmailRewardAsked()
        findNavController().navigateSafe(
            RoomsListFragmentDirections.actionRoomsListToEmailRewardDialog(false)
        )
    }

    private fun onProfileClick() {
        analytics.sendEvent("Profile click")

        findNavController().navigateSafe(RoomsListFragmentDirections.actionRoomListToProfile())
    }

    private fun showCoinPurchaseDialog(isFromPush: Boolean = false) {
        // The default of false means the wallet click is always logged.
        if (!isFromPush)
            analytics.sendEvent("Add Coins Click", null, true, "Add coin click")

        soundManager.playOpenSound()
        findNavController().navigateSafe(
            RoomsListFragmentDirections
                .actionRoomsListToCoinDialog(null, -1, false, "top menu", false, false, false)
        )
    }

    private fun showWelcomeBonusDialog(welcomeCoins: Long) {
        findNavController().navigateSafe(
            RoomsListFragmentDirections
                .actionRoomsListToWelcomeCoinsDialog(welcomeCoins)
        )
    }

    private fun openProfileReferral() {
        findNavController().navigateSafe(
            RoomsListFragmentDirections
                .actionRoomListToProfile(true)
        )
    }

    private fun showDailyBonusDialog(bonus: Int?, chest: Int?) {
        findNavController().navigateSafe(
            RoomsListFragmentDirections
                .actionRoomsListToDailyBonusDialog(bonus ?: 0, chest ?: 0)
        )
    }

    private fun createFlingListener() = object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float,
        ): Boolean {
            // True when horizontal speed is more than 1.25 times vertical speed: vx = -1000 and vy
            // = 500 give 2.0, so the fling counts and goes left. With vy = 0 the ratio is Infinity
            // and counts; with both 0 it is NaN and does not.
            val isVertical = abs(velocityX) / abs(velocityY) > 1.25f
            // A negative x velocity is a leftward fling, which selectNextCategory receives as
            // true.
            val isGoingLeft = sign(velocityX) < 0

            if (isVertical) {
                roomsViewModel.selectNextCategory(isGoingLeft)
            }

            // The base listener returns false, so the fling is never reported as consumed.
            return super.onFling(e1, e2, velocityX, velocityY)
        }
    }

    companion object {
        /**
         * Number of prize columns in the rooms grid.
         */
        private const val COLUMNS_COUNT = 2
    }
}
