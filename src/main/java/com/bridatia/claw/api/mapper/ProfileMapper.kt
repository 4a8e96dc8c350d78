package com.bridatia.claw.api.mapper

import com.bridatia.claw.feature.address.model.Address
import com.bridatia.claw.feature.profile.model.Profile
import com.bridatia.remote.api.user.response.ProfileResponse

/**
 * Builds the locally stored Profile from the server profile. The address fields are grouped into
 * one Address; freeDeliveryCount, isBlocked and isFirstTime have no place in Profile.
 */
class ProfileMapper {

    fun map(response: ProfileResponse): Profile = Profile(
        firstName = response.firstName,
        lastName = response.lastName,
        email = response.email,
        phone = response.phone,
        address = Address(
            street = response.address,
            city = response.city,
            country = response.country,
            state = response.state,
            zip = response.zip,
            countryCode = response.countryCode,
            provinceCode = response.provinceCode
        ),
        wallet = response.wallet,
        isVip = response.isVip,
        isEmailRewarded = response.isEmailRewarded,
        refId = response.refId,
        experience = response.experience,
        level = response.level,
        levelExperience = response.levelExperience,
        nextLevelExperience = response.nextLevelExperience,
        profileVersion = response.profileVersion,
        isUserRich = response.isUserRich
    )
}
