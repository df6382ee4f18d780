package com.taltator.flitrack.vts.main

import api.DashboardResponse
import hd.b_2
import hd.d_2
import hd.t_2

class FindMyVehicleCallback : d_2<DashboardResponse> {
    override fun a(call: b_2<DashboardResponse>, response: t_2<DashboardResponse>) {

    }

    override fun b(call: b_2<DashboardResponse>, t: Throwable) {

    }
}
