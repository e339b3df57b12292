#!/usr/bin/env bash
# Android resources with Debian's aapt v1: the app's manifest, res/ and assets/ plus those of every AAR
# go into the resource APK that Robolectric reads and into R classes: the app's R, and for each library
# package and each package of build/r-packages.txt a small R whose nested classes extend the app's.
# Args: <aar dir> <work dir> <src/main dir> <R out dir> <robolectric config dir> <r-packages file>
set -euo pipefail
aars=$1; work=$2; main=$3; rout=$4; cfg=$5; rpkgs=$6
here=$(cd "$(dirname "$0")" && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$work" "$rout"; mkdir -p "$work/aars" "$work/assets" "$rout" "$cfg/com/android/tools"

for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -qo "$aar" AndroidManifest.xml R.txt 'res/*' 'assets/*' -d "$work/aars/$name" 2>/dev/null || true
  [ -d "$work/aars/$name/assets" ] && cp -r "$work/aars/$name/assets/." "$work/assets/"
done
[ -d "$main/assets" ] && cp -r "$main/assets/." "$work/assets/"

aapt dump resources "$framework" \
  | sed -n 's#.*spec resource 0x0101[0-9a-f]* android:attr/\([A-Za-z0-9_]*\):.*#\1#p' > "$work/attrs.txt"
libres=()
for d in "$work"/aars/*/res; do [ -d "$d" ] && libres+=("$d"); done
perl "$here/aapt1-compat.pl" "$work/attrs.txt" "$work/compat-res" "${libres[@]}"
perl "$here/merge-manifest.pl" "$work/attrs.txt" "$main/AndroidManifest.xml" "$work/AndroidManifest.xml" "$work"/aars/*/AndroidManifest.xml

pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$main/AndroidManifest.xml" | head -1)
sargs=()
[ -d "$main/res" ] && sargs+=(-S "$main/res")
for d in "${libres[@]}"; do sargs+=(-S "$d"); done
sargs+=(-S "$work/compat-res")
aapt package -f -m --auto-add-overlay -M "$work/AndroidManifest.xml" -I "$framework" \
  "${sargs[@]}" -A "$work/assets" -J "$rout" -F "$work/resources.ap_"

# the app's R: non-final nested classes, so that the other packages' R classes can extend them
rjava="$rout/${pkg//.//}/R.java"
perl -0pi -e 's{/\*\*.*?\*/\s*}{}gs; s/public static final class (\w+) \{/public static class $1 {/g' "$rjava"
classes=$(sed -n 's/^ *public static class \([a-z_]*\) {/\1/p' "$rjava")
{
  for m in "$work"/aars/*/AndroidManifest.xml; do
    r="$(dirname "$m")/R.txt"
    [ -s "$r" ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1
  done
  if [ -f "$rpkgs" ]; then grep -v -e "^\s*#" -e "^\s*$" "$rpkgs" || true; fi
} | sort -u | while read -r p; do
  [ "$p" = "$pkg" ] && continue
  dir="$rout/${p//.//}"; mkdir -p "$dir"
  {
    echo "package $p;"
    echo "public final class R {"
    echo "    private R() {}"
    # a committed top-level R$<type> of the package stands for that nested class
    for c in $classes; do [ -f "$main/java/${p//.//}/R\$$c.java" ] || echo "    public static class $c extends $pkg.R.$c {}"; done
    echo "}"
  } > "$dir/R.java"
done
echo "android-res: R.java for $pkg and $(find "$rout" -name R.java | wc -l) packages in all"

cat > "$cfg/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$work/AndroidManifest.xml
android_resource_apk=$work/resources.ap_
android_custom_package=$pkg
PROPS
