/*
 * Exposes Firebase Remote Config parameters as LiveData, with one holder for each Param entry
 * created in the constructor. Construction registers each entry's default and publishes the values
 * once the defaults are set. It then fetches and activates remote values and publishes again, so
 * observers can get two emissions per parameter. getParamValue reads the last posted value and
 * returns null until the first post reaches the main thread.
 */
package com.norvero.sixhandssocialnetwork.firebase

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import androidx.lifecycle.MutableLiveData

class FConfig {
    private val tag = FConfig::class.java.simpleName

    private val remoteConfig: FirebaseRemoteConfig

    @JvmField val paramValues: HashMap<Param, MutableLiveData<FirebaseRemoteConfigValue>>

    init {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        paramValues = HashMap()

        Param.values().forEach { param ->
            paramValues[param] = MutableLiveData()
        }

        remoteConfig
            .setDefaultsAsync(
                Param.values().map { param ->
                    param.paramName to param.defaultValue
                }.toMap()
            )
            .addOnCompleteListener {
                publishValues()

                // The second publish runs when the fetch finishes, whether it succeeded or failed;
                // on failure it repeats the values already active.
                remoteConfig.fetchAndActivate()
                    .addOnCompleteListener { publishValues() }
            }

    }

    fun getParamValue(param: Param): FirebaseRemoteConfigValue? {
        return paramValues[param]?.value
    }

    private fun publishValues() {
        Param.values().forEach {
            val value = remoteConfig.getValue(it.paramName)

            paramValues[it]?.postValue(value)

            Log.d(tag, "${it.paramName}=$value")
        }
    }

    enum class Param(val paramName: String, val defaultValue: Any) {
        ALTERNATIVE_SUBSCRIPTION("alternative_subscription", false),
    }
}
