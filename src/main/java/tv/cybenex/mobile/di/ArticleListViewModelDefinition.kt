/*
 * Builds an ArticleListViewModel from two Int parameters passed at injection, plus two
 * dependencies that are resolved from the scope by type.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.viewmodel.ArticleListViewModel

internal object ArticleListViewModelDefinition
    : Function2<Scope, ParametersHolder, ArticleListViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ArticleListViewModel {
        // Positional: the first parameter is the news id, the second its type (the request's Type
        // segment); both must be Int.
        val (newsId: Int, newsType: Int) = params
        // newsType becomes categoryId and newsId becomes sourceId. Because both are Int, swapping
        // the order at the call site swaps these two without any error.
        return ArticleListViewModel(
                sharedPreferenceManager = scope.get(),
                newsRepository = scope.get(),
                categoryId = newsType,
                sourceId = newsId
        )
    }
}
