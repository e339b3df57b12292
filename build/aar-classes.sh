#!/usr/bin/env bash
# Merges the classes.jar (and libs/*.jar) of every AAR in $1 into the class folder $2,
# so that a module's jar carries the AARs' classes to kotlinc, javac and surefire.
set -euo pipefail
aars=$1; out=$2
tmp=$(mktemp -d); trap 'rm -rf "$tmp"' EXIT
mkdir -p "$out"; n=0
for aar in "$aars"/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  unzip -qo "$aar" classes.jar 'libs/*.jar' -d "$tmp/$name" 2>/dev/null || true
  for jar in "$tmp/$name"/classes.jar "$tmp/$name"/libs/*.jar; do
    [ -e "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  n=$((n + 1))
done
rm -f "$out/META-INF/MANIFEST.MF"
echo "aar-classes: merged classes of $n AARs into $out"
