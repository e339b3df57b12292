/*
 * On each broadcast received, asks the TorlatroAuth service obtained from ServiceDelegate to sync
 * user config without retry options; if the delegate yields null, nothing happens.
 */
package com.zalsavel.android.auth.sync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.zalsavel.android.auth.TorlatroAuth

import authentication.ServiceDelegate

class TorlatroSyncAlarmReceiver : BroadcastReceiver() {

    private val torlatroAuth by ServiceDelegate(TorlatroAuth::class.java)

    override fun onReceive(context: Context?, intent: Intent?) {
        torlatroAuth?.syncUserConfig(retryOptionsRequired = false)
    }
}
