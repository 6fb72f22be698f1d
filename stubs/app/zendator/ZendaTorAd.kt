// Stand-in for the maker's ad SDK local insert ad object.
package app.zendator

import app.splash.SplashAd
import com.hncj.android.ad.repository.model.InsertBean

class ZendaTorAd(val insertBean: InsertBean) : SplashAd()
