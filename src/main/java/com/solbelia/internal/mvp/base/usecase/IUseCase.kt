/*
 * A suspendable use case that maps one parameter to success or typed failure.
 */
package com.solbelia.internal.mvp.base.usecase

interface IUseCase<TParam, TResult, TError> {
    suspend operator fun invoke(param: TParam): UseCaseResult<TResult, TError>
}
