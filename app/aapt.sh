#!/bin/sh
# Links src/main/res with each library's res (libs/target/res/*) through Debian's aapt:
# writes R for com.shoestock, for every other R package the sources import or use unimported, and for each
# library package; and the resource package and merged manifest that Robolectric reads.
set -e
app=$(cd "$(dirname "$0")" && pwd); root=$(dirname "$app"); out=${1:-$app/target}
python3 "$app/fix-lib-res.py" "$root/libs/target/res"
S=""; P=""
for d in "$root"/libs/target/res/*/; do
  S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
# the R packages the sources name: imported, or unimported in a file (its own package's R)
C=$(grep -rhoE '^import [a-z0-9_.]+\.R\b' "$out/src" | sed 's/import //; s/\.R$//')
for f in $(grep -rlE '(^|[^.A-Za-z0-9_])R\.[a-z]+\.' "$out/src" --include=*.kt --include=*.java); do
  grep -qE '^import [a-z0-9_.]+\.R\b' "$f" || C="$C $(sed -n 's/^package \([a-z0-9_.]*\).*/\1/p' "$f" | head -1)"
done
for p in $(echo $C | tr ' ' '\n' | sort -u); do
  # the app's own R, and a package whose R the sources hold themselves, are not generated again
  [ "$p" = com.shoestock ] || [ -f "$out/src/$(echo "$p" | tr . /)/R.java" ] || P="$P:$p"
done
P=$(echo "$P" | tr ':' '\n' | sort -u | tr '\n' ':')
rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r" "$out/generated-test-resources/com/android/tools"
aapt package -f -m --auto-add-overlay -J "$out/generated-sources/r" -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" $S -A "$root/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(echo "${P#:}" | sed 's/:*$//')" -F "$out/resources.ap_" 2>&1 | grep -v 'nothing matches overlay' || true
test -f "$out/resources.ap_"
cat > "$out/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.shoestock
PROPS
