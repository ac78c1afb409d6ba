@file:JvmName("ComposableSingletons\$MainActivityKt")

package hr.alronix.model

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// The capture-free bodies that ComposableLambda3 calls, backed by the vals of ComposableSingletons.

@Composable fun NoRulesState(scope: LazyItemScope): Unit? { ComposableSingletons.noWatchesItem(scope); return null }
@Composable fun NoHitsState(scope: LazyItemScope): Unit? { ComposableSingletons.noMatchesItem(scope); return null }
@Composable fun DeleteTextButton(scope: RowScope): Unit? { ComposableSingletons.deleteText(scope); return null }
@Composable fun CancelButton(scope: RowScope): Unit? { ComposableSingletons.cancelDeleteText(scope); return null }
@Composable fun EmptyPostsState(scope: LazyItemScope): Unit? { ComposableSingletons.noResultsItem(scope); return null }
@Composable fun AccountSectionHeader(scope: LazyItemScope): Unit? { ComposableSingletons.accountHeader(scope); return null }
@Composable fun SignInTextButton(scope: RowScope): Unit? { ComposableSingletons.signInText(scope); return null }
@Composable fun DownloadUpdateButton(scope: RowScope): Unit? { ComposableSingletons.downloadUpdateText(scope); return null }
@Composable fun LogoutButton(scope: RowScope): Unit? { ComposableSingletons.logoutButtonContent(scope); return null }
@Composable fun EnableNotificationsButton(scope: RowScope): Unit? { ComposableSingletons.enableNotificationsText(scope); return null }
@Composable fun NotificationSettingsButton(scope: RowScope): Unit? { ComposableSingletons.notificationSettingsText(scope); return null }
@Composable fun SignInButton(scope: RowScope): Unit? { ComposableSingletons.signInButtonText(scope); return null }
@Composable fun LoginSubmitButton(scope: RowScope): Unit? { ComposableSingletons.loginSubmitText(scope); return null }
@Composable fun CancelTextButton(scope: RowScope): Unit? { ComposableSingletons.cancelLoginText(scope); return null }
@Composable fun ForgotPasswordButton(scope: RowScope): Unit? { ComposableSingletons.forgotPasswordText(scope); return null }
@Composable fun RequestAccessButton(scope: RowScope): Unit? { ComposableSingletons.requestAccessText(scope); return null }
@Composable fun SendInstructionsButton(scope: RowScope): Unit? { ComposableSingletons.sendInstructionsText(scope); return null }
@Composable fun CancelForgotButton(scope: RowScope): Unit? { ComposableSingletons.cancelResetText(scope); return null }
@Composable fun SaveDialogButton(scope: RowScope): Unit? { ComposableSingletons.saveAccountText(scope); return null }
@Composable fun DismissTextButton(scope: RowScope): Unit? { ComposableSingletons.cancelAccountText(scope); return null }
@Composable fun RetryButton(scope: RowScope): Unit? { ComposableSingletons.retryText(scope); return null }
@Composable fun TestOutlinedButton(scope: RowScope): Unit? { ComposableSingletons.testText(scope); return null }
@Composable fun SaveButton(scope: RowScope): Unit? { ComposableSingletons.saveWatchText(scope); return null }
@Composable fun OpenPdfButton(scope: RowScope): Unit? { ComposableSingletons.openPdfButtonContent(scope); return null }
@Composable fun SourceButton(scope: RowScope): Unit? { ComposableSingletons.sourceButtonContent(scope); return null }
@Composable fun AllPostDataItem(scope: LazyItemScope): Unit? { ComposableSingletons.allDetailsHeader(scope); return null }
@Composable fun ApplyFiltersButton(scope: RowScope): Unit? { ComposableSingletons.searchButtonContent(scope); return null }
@Composable fun ResetFiltersButton(scope: RowScope): Unit? { ComposableSingletons.resetFiltersText(scope); return null }
@Composable fun FavoritesSectionHeader(scope: LazyItemScope): Unit? { ComposableSingletons.favoritesHeader(scope); return null }
