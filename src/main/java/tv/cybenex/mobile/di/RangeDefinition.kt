package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.viewmodel.NewsListViewModel2

internal object RangeDefinition
    : Function2<Scope, ParametersHolder, NewsListViewModel2> {
    override fun invoke(scope: Scope, params: ParametersHolder): NewsListViewModel2 {
        // Positional: the first parameter is the page index, the second the sign; both must be
        // Int.
        val (pageIndex: Int, sign: Int) = params
        return NewsListViewModel2(
                preferenceStore = scope.get(),
                homeRepository = scope.get(),
                sign = sign,
                pageIndex = pageIndex
        )
    }
}
