/*
 * Tests whether a ToolItem's name equals the name given at construction. ToolsAdapter.removeByName
 * uses it through invoke to pick the items to drop.
 */
package tools;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToolNameFilter extends Lambda implements Function1 {
   public final String toolName;

   public ToolNameFilter(String name) {
      super(1);
      toolName = name;
   }

   public final Boolean matches(ToolsAdapter.ToolItem it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return Intrinsics.areEqual(it.getName(), toolName);
   }

   @Override
   public Object invoke(Object item) {
      return matches((ToolsAdapter.ToolItem) item);
   }
}
