package code.jobs.tasks.vpn

import code.network.ApiRepository

/** The IP and location request as the VPN screen gets it. */
class GetIpTask(apiRepository: ApiRepository) : GetIPTask(apiRepository)
