/*
 * Registers each mapper as a Koin singleton built with no constructor arguments, so every
 * repository resolving a given mapper type gets the same instance.
 */
package com.bridatia.claw.di

import com.bridatia.claw.api.mapper.CategoryMapper
import com.bridatia.claw.api.mapper.ClawMapper
import com.bridatia.claw.api.mapper.DailyBonusMapper
import com.bridatia.claw.api.mapper.GameMapper
import com.bridatia.claw.api.mapper.PrizeMapper
import com.bridatia.claw.api.mapper.ProfileMapper
import com.bridatia.claw.api.mapper.TrackingDataMapper
import com.bridatia.claw.api.mapper.TransactionMapper
import com.bridatia.claw.api.mapper.WonPrizeMapper

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Definitions are lazy by default, so each mapper is built on its first resolution; each of the
 * nine types appears once, so lookups stay unambiguous.
 */
val mapperModule: Module = module {
    single { ProfileMapper() }
    single { TransactionMapper() }
    single { WonPrizeMapper() }
    single { PrizeMapper() }
    single { ClawMapper() }
    single { GameMapper() }
    single { CategoryMapper() }
    single { TrackingDataMapper() }
    single { DailyBonusMapper() }
}
