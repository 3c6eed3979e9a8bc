package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.viewmodel.VodListViewModel

internal object ApiCallDefinition
    : Function2<Scope, ParametersHolder, VodListViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): VodListViewModel {
        // Destructuring is positional: callers must pass the JSON string first, then the device
        // id. A missing or mistyped value throws.
        val (jsonData: String, deviceId: String) = params
        return VodListViewModel(
                bannerRepository = scope.get(),
                celebrityRepository = scope.get(),
                jsonData = jsonData,
                deviceId = deviceId
        )
    }
}
