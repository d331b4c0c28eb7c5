#!/usr/bin/env bash
# Android step of the Maven build of GoodZip (exec-maven-plugin, phase generate-sources, after
# maven-dependency-plugin has copied every AAR to target/aar/):
#   1. each AAR: classes.jar (+ libs/*.jar) unzipped into target/classes (so kotlinc, javac
#      and surefire see them), res/ compiled with aapt2;
#   2. aapt2 link -> target/aapt/resources.ap_ (binary resources for Robolectric), with ids
#      pinned (--stable-ids) to the values of the committed R classes;
#   3. R classes for the library packages whose code uses R, compiled into target/classes
#      (the committed ones are not generated again);
#   4. target/test-classes/com/android/tools/test_config.properties for Robolectric.
# Needs: Debian packages aapt (ships aapt2), android-framework-res, unzip; a JDK (javac).
set -euo pipefail
cd "$(dirname "$0")"
B=$PWD/target
AAPT2=/usr/lib/android-sdk/build-tools/debian/aapt2
FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.syrolor.goodzip
# R classes committed with fixed ids: "package:path"
COMMITTED=(com.syrolor.goodzip:src/main/java/com/syrolor/goodzip/R.java
           com.xw.repo:src/main/java/com/xw/repo/R.java
           androidx.cardview:src/main/java/androidx/cardview/R.java)

rm -rf "$B/aapt"
mkdir -p "$B/aapt/aar" "$B/aapt/flat" "$B/aapt/r" "$B/classes" "$B/test-classes/com/android/tools"

# committed R.java -> "int <type> <field> 0x<id>" (R.txt format) -> aapt2 --stable-ids
# ("<pkg>:<type>/<name> = 0x<id>"; a style's resource name has '.' where its field has '_')
for c in "${COMMITTED[@]}"; do
  awk '/static final class [A-Za-z_]+/ { t = $0; sub(/.*class /, "", t); sub(/[^A-Za-z_].*/, "", t); next }
    t != "styleable" && /static final int [A-Za-z0-9_]+ *= *(0x)?[0-9a-fA-F]+ *;/ {
      n = $0; sub(/.*static final int /, "", n); v = n
      sub(/ *=.*/, "", n); sub(/^[^=]*= */, "", v); sub(/ *;.*/, "", v)
      if (v !~ /^0x/) v = sprintf("0x%08x", v)
      print "int " t " " n " " v }' "${c#*:}"
done > "$B/aapt/committed.txt"
awk -v pkg=$APP_PKG '{ n = $3; if ($2 == "style") gsub(/_/, ".", n); print pkg ":" $2 "/" n " = " $4 }' \
  "$B/aapt/committed.txt" > "$B/aapt/stable-ids.txt"

is_committed() { for c in "${COMMITTED[@]}"; do [ "${c%%:*}" = "$1" ] && return 0; done; return 1; }

overlays=() pkgs=()
for aar in "$B"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  d="$B/aapt/aar/$name"
  unzip -qo "$aar" classes.jar 'libs/*' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$B/classes"
  done
  if [ -d "$d/res" ]; then
    "$AAPT2" compile --dir "$d/res" -o "$B/aapt/flat/$name.zip"
    overlays+=(-R "$B/aapt/flat/$name.zip")
  fi
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # an R class is needed only if the library's bytecode refers to <pkg>.R$<type>
  if [ -f "$d/classes.jar" ] && ! is_committed "$pkg" \
     && { unzip -p "$d/classes.jar" || true; } | grep -aq "${pkg//.//}/R\\$"; then
    pkgs+=("$pkg")
  fi
done

# resources of the stand-ins in stubs/ (their attrs), then the app's own
if [ -d stubs/res ]; then
  "$AAPT2" compile --dir stubs/res -o "$B/aapt/flat/stubs.zip"
  overlays+=(-R "$B/aapt/flat/stubs.zip")
  pkgs+=(com.classic.common)
fi
"$AAPT2" compile --dir src/main/res -o "$B/aapt/flat/app.zip"
# -R = overlay, last one wins: libraries first, the app's own resources last
"$AAPT2" link -o "$B/aapt/resources.ap_" --manifest src/main/AndroidManifest.xml -I "$FW" \
  --auto-add-overlay "${overlays[@]}" -R "$B/aapt/flat/app.zip" \
  --stable-ids "$B/aapt/stable-ids.txt" --output-text-symbols "$B/aapt/R.txt" \
  --java "$B/aapt/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

# a committed id whose resource the table holds must keep its value (aapt2 silently ignores unknown
# names), and every committed layout must be there; R fields of resources the code never uses need none
if awk 'NR == FNR { id[$2 " " $3] = $4; next }
        ($2 " " $3) in id ? id[$2 " " $3] != $4 : $2 == "layout"' "$B/aapt/R.txt" "$B/aapt/committed.txt" | grep .; then
  echo "android-res.sh: the committed ids above are missing from the resource table or moved" >&2
  exit 1
fi

# aapt2 always writes R for the manifest package: drop it (it is committed), compile the rest
rm -f "$B/aapt/r/${APP_PKG//.//}/R.java"
javac -nowarn -encoding UTF-8 -d "$B/classes" $(find "$B/aapt/r" -name R.java)

cat > "$B/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$B/aapt/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "android-res.sh: $(ls "$B"/aar/*.aar | wc -l) AARs, ${#pkgs[@]} library R classes, $(wc -l < "$B/aapt/stable-ids.txt") pinned ids"
