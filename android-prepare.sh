#!/usr/bin/env bash
# Run by Maven in generate-sources (see pom.xml): unpacks the AARs that maven-dependency-plugin copied to
# target/aar, puts their classes on the class paths (test-scope ones in target/aar-test-classes, which
# surefire adds) and makes R and resources.ap_ with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")"
target=target
framework=/usr/share/android-framework-res/framework-res.apk
res_args=(-S src/main/res)
packages=()
for scope in compile test; do
  out=$target/classes
  [ "$scope" = test ] && out=$target/aar-test-classes
  mkdir -p "$out"
  for aar in "$target/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$target/aar-unpacked/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*' >/dev/null
    done
    if [ "$scope" = compile ]; then
      [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && res_args+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
done
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" -I "$framework" \
  -J "$target/generated-sources/r" ${extra:+--extra-packages "$extra"} -F "$target/resources.ap_"
