/*
 * Stateless singleton whose configure step does nothing, so every tab keeps its default look and
 * changes only with the selected page.
 */
package uk.fenrator.saver.ui.activities

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The preview's page dots: one tab for each page, with no text.
 */
object TabConfigStrategy : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {}
}
