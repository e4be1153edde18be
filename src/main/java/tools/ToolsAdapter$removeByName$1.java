package tools;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Predicate for removeByName: an exact, case-sensitive match on the tool name.
 */
public final class ToolsAdapter$removeByName$1 extends Lambda implements Function1 {
   public final String val$name;

   public ToolsAdapter$removeByName$1(String name) {
      super(1);
      val$name = name;
   }

   public final Boolean matches(ToolsAdapter.ToolItem it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return Intrinsics.areEqual(it.getName(), val$name);
   }

   @Override
   public Object invoke(Object item) {
      // Any input that is not a ToolItem throws ClassCastException.
      return matches((ToolsAdapter.ToolItem) item);
   }
}
