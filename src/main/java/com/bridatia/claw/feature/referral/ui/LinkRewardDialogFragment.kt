/*
 * Logs an analytics event when the dialog is created, and turns a tap on the invite button into a
 * shareable referral link. The tap shows a progress overlay and asks Firebase Dynamic Links to
 * build a short link that carries the referral id from the navigation args. When the async result
 * arrives, the overlay is hidden and either the system share chooser opens or an error message is
 * shown. The binding exists only between onCreateView and onDestroyView, so a callback that
 * arrives after the view is gone skips all of its work.
 */
package com.bridatia.claw.feature.referral.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs

import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.databinding.FragmentLinkRewardBinding
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.component1
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase

class LinkRewardDialogFragment : BaseDialogFragment() {

    /**
     * Nullable so it can be cleared in onDestroyView; every use goes through a null-safe call, so
     * late callbacks do nothing.
     */
    private var binding: FragmentLinkRewardBinding? = null
    private val args by navArgs<LinkRewardDialogFragmentArgs>()

    override val viewModel: AppViewModel?
        get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent in onCreate, so the event fires once per fragment creation and not again when only
        // the view is rebuilt.
        analytics.sendEvent("Profile Referral Click")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLinkRewardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            closeButton.setOnClickListener { dismissWithClickSound() }
            inviteButton.setOnClickListener {
                analytics.sendEvent("Invite Referral Click")
                // The overlay is shown before the async request starts, and both the success and
                // failure listeners hide it again.
                progressLayout.root.isVisible = true
                generateContentLink(args.refId)
            }
        }
    }

    private fun openSharePicker(shortLink: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shortLink)
            type = "text/plain"
        }

        // A chooser makes the system picker appear every time instead of using a remembered
        // default app.
        val shareIntent = Intent.createChooser(sendIntent, "Arcademy invite")
        startActivity(shareIntent)
    }

    private fun generateContentLink(refId: String) {
       // shortLinkAsync builds the long link from this block and returns a Task whose listeners
       // below handle the result.
       Firebase.dynamicLinks.shortLinkAsync() {
            // The referral id travels in the invitedby query parameter of the deep link that the
            // short link resolves to.
            link = Uri.parse("https://referral.invites.example/link/?invitedby=$refId")
            domainUriPrefix = "https://referral.invites.example/link"
            // Open links with this app on Android
            androidParameters("com.arcademy.claw") { }
            // Open links with this app on iOS
            iosParameters("com.arcademy.claw") { }
        }.addOnSuccessListener { (shortLink, _) ->
           binding?.run {
               progressLayout.root.isVisible = false
               // The destructured short link can be null even on success, so that case gets the
               // same message as the failure path.
               if (shortLink != null) {
                   openSharePicker(shortLink.toString())
               } else {
                   showMessage("Referral creation link failed")
               }
           }
        }.addOnFailureListener {
           binding?.run {
               progressLayout.root.isVisible = false
               showMessage("Referral creation link failed")
           }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view, and keeping the binding would hold on
        // to the destroyed view hierarchy.
        binding = null
    }
}
