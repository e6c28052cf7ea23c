/*
 * Holds either a success result or a typed error, never both; both type parameters are covariant.
 */
package com.solbelia.internal.mvp.base.usecase

sealed class UseCaseResult<out TResult, out TError> {
    data class Success<TResult, TError>(val result: TResult): UseCaseResult<TResult, TError>()
    data class Failure<TResult, TError>(val error: TError): UseCaseResult<TResult, TError>()
}
