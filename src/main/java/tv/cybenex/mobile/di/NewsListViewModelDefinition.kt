/*
 * Creates NewsListViewModel from two Int injection parameters plus two scope lookups, so callers
 * must supply both values when they request it.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.viewmodel.NewsListViewModel

internal object NewsListViewModelDefinition
    : Function2<Scope, ParametersHolder, NewsListViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): NewsListViewModel {
        // Same order as for ArticleListViewModel: news id first, then type, each an Int or the
        // lookup throws.
        val (newsId: Int, newsType: Int) = params
        // The first parameter becomes listType and the second becomes categoryId: passing (5, 2)
        // gives listType = 5 and categoryId = 2.
        return NewsListViewModel(
                sharedPreferenceManager = scope.get(),
                newsRepository = scope.get(),
                categoryId = newsType,
                listType = newsId
        )
    }
}
