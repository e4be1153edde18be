#!/usr/bin/env bash
# Unpacks the AARs Maven resolved (their classes onto the class path) and compiles the app's and the
# AARs' resources with Debian's aapt into R classes and the resource apk Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aars" "$T/classes" "$T/test-classes"

extract() { # $1 aar, $2 classes dir
  local d="$T/aars/$(basename "$1" .aar)"
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 2>/dev/null || true
  done
  return 0
}

runtime=$(tr ':' '\n' < "$T/aars-runtime.txt" | sed '/^$/d' | sort)
all=$(tr ':' '\n' < "$T/aars-all.txt" | sed '/^$/d' | sort)
if [ "$all" != "$(cat "$T/aars.stamp" 2>/dev/null)" ] || [ ! -d "$T/classes/androidx" ]; then
  for a in $runtime; do extract "$a" "$T/classes"; done
  for a in $(comm -13 <(echo "$runtime") <(echo "$all")); do extract "$a" "$T/test-classes"; done
  echo "$all" > "$T/aars.stamp"
fi

# Debian's aapt (API 29) rejects three things in AAR values: patch copies.
res_args=() packages=()
P="$T/aar-res"; rm -rf "$P"; mkdir -p "$P"
for a in $runtime; do
  d="$T/aars/$(basename "$a" .aar)"
  [ -d "$d/res" ] || continue
  n=$(basename "$d")
  cp -r "$d/res" "$P/$n"
  find "$P/$n" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
    -e 's#android:lStar#android_lStar#g'
  find "$P/$n" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#android:lStar=#app:android_lStar=#g'
  res_args+=(-S "$P/$n")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
mkdir -p "$P/lstar/values"
echo '<resources><attr name="android_lStar" format="float"/></resources>' > "$P/lstar/values/lstar.xml"
res_args+=(-S "$P/lstar")

OUT="$T/generated-sources/aapt"; rm -rf "$OUT"; mkdir -p "$OUT"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${assets[@]}" -I "$FRAMEWORK" -J "$OUT" \
  --extra-packages "$(IFS=:; echo "app:${packages[*]}")" -F "$T/resources.ap_"

# The code reaches R through holder classes under other names (app.R is an extra package above):
# each holder is written from R, so every name stays the one aapt gave.
R="$OUT/com/elrilin/cpaqias/powerfulclean/R.java"
while read -r kind holders; do
  for h in $holders; do
    f="$OUT/${h//.//}.java"; mkdir -p "$(dirname "$f")"
    { echo "package ${h%.*};"; echo "public final class ${h##*.} {"
      sed -n "/public static final class $kind {/,/^    }/p" "$R" | grep -oE 'int [A-Za-z0-9_]+=' | tr -d '=' |
        sed -E "s/int (.*)/    public static final int \1 = com.elrilin.cpaqias.powerfulclean.R.$kind.\1;/"
      echo "}"; } > "$f"
  done
done <<'MAP'
layout app.res.LayoutIds res.LayoutIds res.Layouts ids.LayoutIds
id app.res.ResourceIds res.ResourceIds ids.ResourceIds
drawable app.res.DrawableRes res.DrawableRes res.IconRes res.Drawables
color res.ColorIds
dimen res.DimenIds
string res.StringIds
MAP
