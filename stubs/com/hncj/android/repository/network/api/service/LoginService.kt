// Stand-in for the maker's sign-in Retrofit service: no endpoint is called anywhere.
package com.hncj.android.repository.network.api.service

interface LoginService
