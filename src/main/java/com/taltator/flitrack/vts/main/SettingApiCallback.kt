package com.taltator.flitrack.vts.main

import api.DashboardResponse
import hd.d_2
import hd.t_2

// The result of the request is not used
class SettingApiCallback internal constructor() : d_2<DashboardResponse?> {
    override fun a(call: hd.b_2<DashboardResponse?>, response: t_2<DashboardResponse?>) {
    }

    override fun b(call: hd.b_2<DashboardResponse?>, t: Throwable) {
    }
}
