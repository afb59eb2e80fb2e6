/*
 * Holds theme settings for each screen, plus a local update timestamp, and moves them through an
 * Android Parcel. writeToParcel writes each nested section in field order and then the timestamp.
 * The Parcel constructor reads them back in that same order, so the two must stay in step. CREATOR
 * passes its work to that constructor.
 */
package com.dravatro.aktivocore.data.models.personalize.theme

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class ThemeData(
    var personalizedTheme: PersonalizedGlobalTheme = PersonalizedGlobalTheme(),
    var sleepScreen: SleepScreen = SleepScreen(),
    var homeScreen: HomeScreen = HomeScreen(),
    var challengeDetails: ChallengeDetails = ChallengeDetails(),
    var statsScreen: StatsScreen = StatsScreen(),
    var statsEditScreen: StatsEditScreen = StatsEditScreen(),
    var accountsScreen: AccountsScreen = AccountsScreen(),
    var dailyBadgesScreen: DailyBadgesScreen = DailyBadgesScreen(),
    var yourBadgesScreen: YourBadgesScreen = YourBadgesScreen(),
    var editProfileScreen: EditProfileScreen = EditProfileScreen(),
    var gameScreen: GameScreen = GameScreen(),
    var updatedLocalAt: Long = 0L
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. A new field must go at the same position in
     * both, or every later read shifts. Some sections come through parcelableCreator<T>() and
     * others through their companion CREATOR, and each reads from the parcel's current position.
     */
    constructor(parcel: Parcel) : this(
        PersonalizedGlobalTheme.CREATOR.createFromParcel(parcel),
        SleepScreen.CREATOR.createFromParcel(parcel),
        HomeScreen.CREATOR.createFromParcel(parcel),
        parcelableCreator<ChallengeDetails>().createFromParcel(parcel),
        parcelableCreator<StatsScreen>().createFromParcel(parcel),
        StatsEditScreen.CREATOR.createFromParcel(parcel),
        parcelableCreator<AccountsScreen>().createFromParcel(parcel),
        DailyBadgesScreen.CREATOR.createFromParcel(parcel),
        YourBadgesScreen.CREATOR.createFromParcel(parcel),
        EditProfileScreen.CREATOR.createFromParcel(parcel),
        GameScreen.CREATOR.createFromParcel(parcel),
        parcel.readLong()
    )

    /**
     * Each section writes itself inline through its own writeToParcel, not through
     * writeParcelable, so no class name or null marker is stored. The reader must therefore know
     * every type in order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        personalizedTheme.writeToParcel(parcel, flags)
        sleepScreen.writeToParcel(parcel, flags)
        homeScreen.writeToParcel(parcel, flags)
        challengeDetails.writeToParcel(parcel, flags)
        statsScreen.writeToParcel(parcel, flags)
        statsEditScreen.writeToParcel(parcel, flags)
        accountsScreen.writeToParcel(parcel, flags)
        dailyBadgesScreen.writeToParcel(parcel, flags)
        yourBadgesScreen.writeToParcel(parcel, flags)
        editProfileScreen.writeToParcel(parcel, flags)
        gameScreen.writeToParcel(parcel, flags)
        parcel.writeLong(updatedLocalAt)
    }

    /**
     * Returns 0, so no contents are flagged as needing special handling.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThemeData> {
        override fun createFromParcel(parcel: Parcel): ThemeData {
            return ThemeData(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ThemeData?> {
            return arrayOfNulls(size)
        }
    }
}
