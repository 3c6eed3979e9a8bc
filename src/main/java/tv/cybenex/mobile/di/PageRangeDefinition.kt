package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.viewmodel.NewsListViewModel

internal object PageRangeDefinition
    : Function2<Scope, ParametersHolder, NewsListViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): NewsListViewModel {
        // Same order as for NewsListViewModel2: page index first, then sign, each an Int or the
        // lookup throws.
        val (pageIndex: Int, sign: Int) = params
        return NewsListViewModel(
                preferenceStore = scope.get(),
                homeRepository = scope.get(),
                sign = sign,
                pageIndex = pageIndex
        )
    }
}
